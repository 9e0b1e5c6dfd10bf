/*
 * Declares the read-only queries behind /user: operators keyed by staff code, rows per role grant,
 * a paged employee search, and two unpaged lists filtered by organisation or by job position.
 */
package com.ai.bss.user.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.user.dto.UserDto;

import java.util.List;
import java.util.Map;

public interface UserDtoQuery {

    CommonResponse<Map<String, Map<String, Object>>> queryUserCodeWithId(CommonRequest<String> request);

    CommonResponse<List<Map<String, Object>>> queryApproveUserList(CommonRequest<Map<String, String>> request);

    CommonResponse<PageBean<UserDto>> queryWorkEmployee(CommonRequest<UserDto> request);

    CommonResponse<List<UserDto>> queryWorkEmployeeByOrg(CommonRequest<UserDto> request);

    CommonResponse<List<UserDto>> queryRescuer(CommonRequest<UserDto> request);
}
