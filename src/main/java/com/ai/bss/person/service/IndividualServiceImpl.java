/*
 * Reads, creates and partly updates employee rows through the JPA repository, taking each payload
 * from the request envelope and wrapping each result in a success response. The class is
 * transactional, so the read and the save in a modify commit together. None of the three methods
 * returns a failure code: an unmatched query or an unknown id still yields success, with null
 * data.
 */
package com.ai.bss.person.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.util.SequenceUtils;
import com.ai.bss.person.model.Individual;
import com.ai.bss.person.repository.IndividualRepository;
import com.ai.bss.person.service.api.IndividualService;

import java.beans.PropertyDescriptor;
import java.util.Arrays;

import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class IndividualServiceImpl implements IndividualService {

    @Autowired
    private IndividualRepository individualRepository;

    /**
     * The first Individual equal to every non-null field of the request, or null data.
     */
    @Override
    public CommonResponse<Individual> queryIndividual(CommonRequest<Individual> request) {
        // Example.of's default matcher ignores null properties, so an empty probe matches any row;
        // with no sort given, first() takes whichever match the database returns first.
        return CommonResponse.ok(individualRepository.findBy(Example.of(request.getData()),
                query -> query.first()).orElse(null));
    }

    @Override
    public CommonResponse<Individual> createIndividual(CommonRequest<Individual> request) {
        Individual individual = request.getData();
        // Any id sent in the request is replaced with a fresh sequence value.
        individual.setId(Long.valueOf(SequenceUtils.generateSequence()));
        // New rows always start active, whatever status the caller sent.
        individual.setDataStatus("1");
        return CommonResponse.ok(individualRepository.save(individual));
    }

    /**
     * Copies the request's non-null fields onto the Individual of its id; null data for an
     * unknown id.
     */
    @Override
    public CommonResponse<Individual> modifyIndividual(CommonRequest<Individual> request) {
        Individual change = request.getData();
        Individual individual = individualRepository.findById(change.getId()).orElse(null);
        if (individual == null) {
            return CommonResponse.ok(null);
        }
        BeanWrapper source = new BeanWrapperImpl(change);
        // Collects the names of the properties that are null on the change. For {id:12,
        // mainJobPosition:"rescuer"} that is name, code, birthday, dataStatus and the rest, so
        // those keep their stored values.
        String[] nullFields = Arrays.stream(source.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .filter(name -> source.getPropertyValue(name) == null).toArray(String[]::new);
        BeanUtils.copyProperties(change, individual, nullFields);
        return CommonResponse.ok(individualRepository.save(individual));
    }
}
