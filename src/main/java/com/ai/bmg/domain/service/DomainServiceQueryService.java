/*
 * Lists every DomainService through a JPQL query on the JPA EntityManager; an empty table gives an
 * empty list, not null.
 */
package com.ai.bmg.domain.service;

import com.ai.bmg.domain.model.DomainService;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DomainServiceQueryService {
	@Autowired
	private EntityManager entityManager;

	public List<DomainService> findAll() {
		return entityManager.createQuery("from DomainService", DomainService.class).getResultList();
	}
}
