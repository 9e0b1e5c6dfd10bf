/*
 * Gives CRUD and query-by-example access to Individual rows keyed by their Long id.
 */
package com.ai.bss.person.repository;

import com.ai.bss.person.model.Individual;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IndividualRepository extends JpaRepository<Individual, Long> {

}
