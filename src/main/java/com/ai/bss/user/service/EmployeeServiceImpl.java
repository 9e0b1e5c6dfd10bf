/*
 * Maps EmployeeDto requests onto Individual records handled by IndividualService, copying
 * same-named properties with BeanUtils in both directions. Creating an employee also saves a
 * SystemUser whose staffId is the new individual's id, so the individual must be created first.
 * Deletion is logical: it sends a modify call with dataStatus set to "0". Each public method runs
 * inside a transaction because of the class-level Transactional annotation.
 */
package com.ai.bss.user.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.util.SequenceUtils;
import com.ai.bss.person.model.Individual;
import com.ai.bss.person.service.api.IndividualService;
import com.ai.bss.user.dto.EmployeeDto;
import com.ai.bss.user.model.SystemUser;
import com.ai.bss.user.repository.SystemUserRepository;
import com.ai.bss.user.service.api.EmployeeService;

import java.util.Objects;

import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class EmployeeServiceImpl implements EmployeeService {

    @Autowired
    private SystemUserRepository systemUserRepository;

    @Autowired
    private IndividualService individualService;

    @Override
    public CommonResponse<EmployeeDto> queryEmployee(CommonRequest<EmployeeDto> queryConditionRequest) {

        EmployeeDto employeeDto = queryConditionRequest.getData();
        Individual individual = new Individual();
        BeanUtils.copyProperties(employeeDto, individual);
        CommonResponse<Individual> response = individualService.queryIndividual(
                CommonRequest.builder().data(individual).build()
        );
        EmployeeDto result = null;
        if (Objects.nonNull(response.getData())) {
            result = new EmployeeDto();
            BeanUtils.copyProperties(response.getData(), result);
        }
        return CommonResponse.ok(result);
    }

    @Override
    public CommonResponse<Void> createWorkEmployee(CommonRequest<EmployeeDto> request) {

        EmployeeDto employeeDto = request.getData();
        Individual individual = new Individual();
        BeanUtils.copyProperties(employeeDto, individual);

        CommonResponse<Individual> response = individualService.createIndividual(
                CommonRequest.builder().data(individual).build()
        );

        // create the system user linked to the new individual
        SystemUser sysUser = new SystemUser();
        BeanUtils.copyProperties(employeeDto, sysUser);
        // Set after the property copy so that new users are never administrators, whatever the DTO
        // holds.
        sysUser.setIsAdmin("N");
        // The id comes from SequenceUtils and is parsed into a Long; it replaces any id copied
        // from the DTO on the line above.
        sysUser.setId(Long.valueOf(SequenceUtils.generateSequence()));
        sysUser.setStaffId(response.getData().getId());
        systemUserRepository.save(sysUser);


        return CommonResponse.ok(null);
    }

    @Override
    public CommonResponse<Void> modifyEmployee(CommonRequest<EmployeeDto> request) {

        EmployeeDto employeeDto = request.getData();
        Individual individual = new Individual();
        BeanUtils.copyProperties(employeeDto, individual);
        CommonResponse<Individual> response = individualService.modifyIndividual(
                CommonRequest.builder().data(individual).build()
        );


        if (Objects.nonNull(response.getData())) {
            return CommonResponse.ok(null);
        } else {
            return CommonResponse.fail(null);
        }
    }

    @Override
    public CommonResponse<Void> deleteWorkEmployee(CommonRequest<EmployeeDto> request) {

        EmployeeDto employeeDto = request.getData();
        Individual individual = new Individual();
        BeanUtils.copyProperties(employeeDto, individual);

        // logical delete: mark the individual as inactive
        individual.setDataStatus("0");
        CommonResponse<Individual> response = individualService.modifyIndividual(
                CommonRequest.builder().data(individual).build()
        );


        if (Objects.nonNull(response.getData())) {
            return CommonResponse.ok(null);
        } else {
            return CommonResponse.fail(null);
        }
    }

}
