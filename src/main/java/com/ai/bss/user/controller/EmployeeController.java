/*
 * Exposes the employee maintenance operations as POST routes under /employee. Each route takes a
 * JSON request envelope whose data is an EmployeeDto and returns the service's response unchanged.
 * The controller holds no logic of its own: query returns the matching employee, while create,
 * modify and delete return only a code and a message.
 */
package com.ai.bss.user.controller;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.user.dto.EmployeeDto;
import com.ai.bss.user.service.api.EmployeeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/employee")
public class EmployeeController {

    @Autowired
    private EmployeeService employeeService;

    @PostMapping("/queryEmployee")
    public CommonResponse<EmployeeDto> queryEmployee(@RequestBody CommonRequest<EmployeeDto> request) {
        return employeeService.queryEmployee(request);
    }

    @PostMapping("/createWorkEmployee")
    public CommonResponse<Void> createWorkEmployee(@RequestBody CommonRequest<EmployeeDto> request) {
        return employeeService.createWorkEmployee(request);
    }

    @PostMapping("/modifyEmployee")
    public CommonResponse<Void> modifyEmployee(@RequestBody CommonRequest<EmployeeDto> request) {
        return employeeService.modifyEmployee(request);
    }

    /**
     * The tests expect deletion to set the row's status to "0" rather than remove the row, and
     * expect code "1" for an unknown id.
     */
    @PostMapping("/deleteWorkEmployee")
    public CommonResponse<Void> deleteWorkEmployee(@RequestBody CommonRequest<EmployeeDto> request) {
        return employeeService.deleteWorkEmployee(request);
    }
}
