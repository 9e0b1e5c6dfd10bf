/*
 * Maps one row of the privilege group table: a named group keyed by an id that the caller assigns.
 */
package com.ai.bss.user.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "user_privilege_group")
public class PrivilegeGroup {
    @Id
    private Long id;
    private String name;
}
