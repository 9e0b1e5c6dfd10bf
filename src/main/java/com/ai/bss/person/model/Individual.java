/*
 * Maps one row of the employee table. The id has no generated value, so it must be assigned before
 * saving; the service takes it from the sequence generator.
 */
package com.ai.bss.person.model;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * An employee. dataStatus is "1" while active and "0" once deleted.
 */
@Data
@Entity
@Table(name = "user_employee")
public class Individual {
    @Id
    private Long id;
    private String name;
    private String code;
    private String organizeCode;
    private String mainWirelessCall;
    private String mainJobPosition;
    private LocalDate birthday;
    private String dataStatus;
}
