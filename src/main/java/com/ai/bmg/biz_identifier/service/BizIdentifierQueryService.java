/*
 * Reads business identifiers through the JPA EntityManager: one by id, all of them, or those of
 * one tenant ability.
 */
package com.ai.bmg.biz_identifier.service;

import com.ai.bmg.biz_identifier.model.BizIdentifier;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BizIdentifierQueryService {
	@Autowired
	private EntityManager entityManager;

	public BizIdentifier findBizIdentifier(Long bizIdentifierId) {
		return entityManager.find(BizIdentifier.class, bizIdentifierId);
	}

	public List<BizIdentifier> findAll() {
		return entityManager.createQuery("from BizIdentifier", BizIdentifier.class).getResultList();
	}

	/**
	 * Binds the id as a named parameter; a tenant ability with no identifiers yields an empty
	 * list, not null.
	 */
	public List<BizIdentifier> findByTenantAbilityId(Long tenantAbilityId) {
		return entityManager.createQuery("from BizIdentifier where tenantAbilityId = :tenantAbilityId", BizIdentifier.class)
				.setParameter("tenantAbilityId", tenantAbilityId).getResultList();
	}
}
