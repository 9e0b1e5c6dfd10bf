package com.ai.bss.user.dto;

import java.time.LocalDate;

import lombok.Data;

/**
 * The employee as callers see it. Names and types match Individual, so BeanUtils copies each.
 */
@Data
public class EmployeeDto {
    private Long id;
    private String name;
    private String code;
    private String organizeCode;
    private String mainWirelessCall;
    private String mainJobPosition;
    private LocalDate birthday;
}
