/*
 * Exposes the read-only employee and operator queries as POST routes under /user. Each route hands
 * its request envelope to the query service and returns the response as is. The payload type
 * differs by route: a bare organisation code string, a map of filters, or a UserDto used as a
 * filter.
 */
package com.ai.bss.user.controller;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.user.dto.UserDto;
import com.ai.bss.user.service.api.UserDtoQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user")
public class UserDtoQueryController {

    @Autowired
    private UserDtoQuery userDtoQuery;

    /**
     * The data string is an organisation code. The tests expect a map keyed by staff code, and
     * expect an empty string to return all four seeded entries.
     */
    @PostMapping("/queryUserCodeWithId")
    public CommonResponse<Map<String, Map<String, Object>>> queryUserCodeWithId(@RequestBody CommonRequest<String> request) {
        return userDtoQuery.queryUserCodeWithId(request);
    }

    @PostMapping("/queryApproveUserList")
    public CommonResponse<List<Map<String, Object>>> queryApproveUserList(@RequestBody CommonRequest<Map<String, String>> request) {
        return userDtoQuery.queryApproveUserList(request);
    }

    @PostMapping("/queryWorkEmployee")
    public CommonResponse<PageBean<UserDto>> queryWorkEmployee(@RequestBody CommonRequest<UserDto> request) {
        return userDtoQuery.queryWorkEmployee(request);
    }

    /**
     * The tests expect code "100" unless orgId or orgCode is given and non-blank.
     */
    @PostMapping("/queryWorkEmployeeByOrg")
    public CommonResponse<List<UserDto>> queryWorkEmployeeByOrg(@RequestBody CommonRequest<UserDto> request) {
        return userDtoQuery.queryWorkEmployeeByOrg(request);
    }

    /**
     * The tests expect code "100" unless mainJobPosition is given and non-blank.
     */
    @PostMapping("/queryRescuer")
    public CommonResponse<List<UserDto>> queryRescuer(@RequestBody CommonRequest<UserDto> request) {
        return userDtoQuery.queryRescuer(request);
    }
}
