/*
 * Spring Data JPA repository for SystemUser entities with Long ids, used by EmployeeServiceImpl to
 * save new users.
 */
package com.ai.bss.user.repository;

import com.ai.bss.user.model.SystemUser;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SystemUserRepository extends JpaRepository<SystemUser, Long> {
    
}
