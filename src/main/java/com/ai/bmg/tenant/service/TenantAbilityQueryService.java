/*
 * Reads tenant abilities through the JPA EntityManager, either all rows with one status or a
 * single row by id.
 */
package com.ai.bmg.tenant.service;

import com.ai.bmg.tenant.model.TenantAbility;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TenantAbilityQueryService {
	@Autowired
	private EntityManager entityManager;

	/**
	 * A status with no matching rows gives an empty list, not null.
	 */
	public List<TenantAbility> findByStatus(TenantAbility.Status status) {
		return entityManager.createQuery("from TenantAbility where status = :status", TenantAbility.class)
				.setParameter("status", status).getResultList();
	}

	public TenantAbility findByTenantAbilityId(Long tenantAbilityId) {
		return entityManager.find(TenantAbility.class, tenantAbilityId);
	}
}
