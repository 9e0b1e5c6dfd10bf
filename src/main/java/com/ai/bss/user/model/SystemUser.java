package com.ai.bss.user.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * An operator: the login of an employee, whose id is staffId.
 */
@Data
@Entity
@Table(name = "user_operator")
public class SystemUser {
    @Id
    private Long id;
    private Long staffId;
    private String code;
    private String name;
    private String organizeCode;
    private String isAdmin;
}
