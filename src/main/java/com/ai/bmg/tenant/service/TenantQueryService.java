/*
 * Fetches one Tenant by primary key via the JPA EntityManager, returning null when no tenant has
 * that id.
 */
package com.ai.bmg.tenant.service;

import com.ai.bmg.tenant.model.Tenant;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TenantQueryService {
	@Autowired
	private EntityManager entityManager;

	public Tenant findTenant(Long tenantId) {
		return entityManager.find(Tenant.class, tenantId);
	}
}
