package com.ai.bss.user.dto;

import lombok.Data;

/**
 * An employee joined to its organisation, as UserDtoDao selects it; also its query filter.
 */
@Data
public class UserDto {
    private String id;
    private String name;
    private String code;
    private String orgId;
    private String orgCode;
    private String orgName;
    private String mainWirelessCall;
    private String mainJobPosition;
    private String birthday;
    private String age;
}
