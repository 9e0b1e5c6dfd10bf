/*
 * Declares the employee-row operations: look up one row by example, insert a new row and apply a
 * partial update, each exchanging an Individual in the shared envelopes.
 */
package com.ai.bss.person.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.person.model.Individual;

public interface IndividualService {

    CommonResponse<Individual> queryIndividual(CommonRequest<Individual> request);

    CommonResponse<Individual> createIndividual(CommonRequest<Individual> request);

    CommonResponse<Individual> modifyIndividual(CommonRequest<Individual> request);
}
