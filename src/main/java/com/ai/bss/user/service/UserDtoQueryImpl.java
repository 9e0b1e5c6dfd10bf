/*
 * Unwraps CommonRequest payloads, calls UserDtoDao and wraps the results in CommonResponse. Apart
 * from reshaping the code lookup into a map and rejecting requests that lack their required
 * filters, it passes data straight through.
 */
package com.ai.bss.user.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.user.dao.UserDtoDao;
import com.ai.bss.user.dto.UserDto;
import com.ai.bss.user.service.api.UserDtoQuery;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserDtoQueryImpl implements UserDtoQuery {
    @Autowired
    private UserDtoDao userDtoDao;
    @Override
    public CommonResponse<Map<String, Map<String, Object>>> queryUserCodeWithId(CommonRequest<String> request) {
        String orgCode = request.getData();
        List<Map<String, Object>> result = userDtoDao.queryUserCodeWithId(orgCode);
        Map<String, Map<String, Object>> res = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(result)) {
            result.forEach(row -> {
                res.put(row.get("staffCode").toString(), row);
            });
        }
        return CommonResponse.ok(res);
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryApproveUserList(CommonRequest<Map<String, String>> request) {
        return CommonResponse.ok(userDtoDao.queryApproveUserList(request.getData()));
    }

    @Override
    public CommonResponse<PageBean<UserDto>> queryWorkEmployee(CommonRequest<UserDto> request) {
        UserDto rawParam = request.getData();
        return CommonResponse.ok(userDtoDao.getUserDto(rawParam, request.getPageNumber(),request.getPageSize()));
    }
    @Override
    public  CommonResponse<List<UserDto>> queryWorkEmployeeByOrg(CommonRequest<UserDto> request){
        UserDto param = request.getData();
        if (StringUtils.isBlank(param.getOrgId())
                && StringUtils.isBlank(param.getOrgCode())) {
            return CommonResponse.fail("100", "参数组织ID或者组织编码不能为空");
        }

        return CommonResponse.ok(userDtoDao.queryUserDto(param));
    }

    @Override
    public  CommonResponse<List<UserDto>> queryRescuer(CommonRequest<UserDto> request){
        UserDto param = request.getData();
        if (StringUtils.isBlank(param.getMainJobPosition())) {
            return CommonResponse.fail("100", "参数组织ID或者组织编码不能为空");
        }

        return CommonResponse.ok(userDtoDao.queryUserDto(param));
    }
}
