/*
 * Turns each result row into a UserDto by reading ten columns by label, all as strings. The SQL
 * must therefore alias its columns to exactly these names.
 */
package com.ai.bss.user.rowmapper;

import com.ai.bss.user.dto.UserDto;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class UserDtoRowMapper implements RowMapper<UserDto> {

    @Override
    public UserDto mapRow(ResultSet rs, int rowNum) throws SQLException {
        UserDto userDto = new UserDto();
        userDto.setId(rs.getString("id"));
        userDto.setName(rs.getString("name"));
        userDto.setCode(rs.getString("code"));
        userDto.setOrgId(rs.getString("orgId"));
        userDto.setOrgCode(rs.getString("orgCode"));
        userDto.setOrgName(rs.getString("orgName"));
        userDto.setMainWirelessCall(rs.getString("mainWirelessCall"));
        userDto.setMainJobPosition(rs.getString("mainJobPosition"));
        // Because it is read as a string, a date column arrives in the driver's text form. The
        // tests expect "1990-05-01 00:00:00", and the age as plain digits.
        userDto.setBirthday(rs.getString("birthday"));
        userDto.setAge(rs.getString("age"));
        return userDto;
    }
}
