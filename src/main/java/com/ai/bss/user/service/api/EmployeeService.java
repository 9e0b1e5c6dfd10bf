/*
 * Declares the employee operations behind /employee: one lookup that returns an EmployeeDto, and a
 * create, a modify and a delete that report only success or failure.
 */
package com.ai.bss.user.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.user.dto.EmployeeDto;

public interface EmployeeService {

    CommonResponse<EmployeeDto> queryEmployee(CommonRequest<EmployeeDto> queryConditionRequest);

    CommonResponse<Void> createWorkEmployee(CommonRequest<EmployeeDto> request);

    CommonResponse<Void> modifyEmployee(CommonRequest<EmployeeDto> request);

    CommonResponse<Void> deleteWorkEmployee(CommonRequest<EmployeeDto> request);
}
