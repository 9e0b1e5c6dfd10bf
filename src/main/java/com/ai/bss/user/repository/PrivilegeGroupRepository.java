/*
 * Spring Data JPA repository giving CRUD and paging access to PrivilegeGroup entities keyed by
 * Long ids.
 */
package com.ai.bss.user.repository;

import com.ai.bss.user.model.PrivilegeGroup;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PrivilegeGroupRepository extends JpaRepository<PrivilegeGroup, Long> {


}
