/*
 * Write-only store for tenant abilities: save puts each bean into one Redis hash, and clean
 * deletes the whole hash.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.common.extension.bean.SimpleTenantAbilityBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

//租户能力：hash bmg:tenantAbility，field为scenarioCode:tenantCode:abilityCode
@Repository
public class TenantAbilityRepository {
	private static final String KEY = "bmg:tenantAbility";
	@Autowired
	private RedisTemplate<Object, Object> redisTemplate;

	public void save(SimpleTenantAbilityBean bean) {
		// The field is the three codes joined with ':' in this order, e.g. s1, t1, a1 gives
		// s1:t1:a1; a later bean with the same three codes replaces the earlier.
		redisTemplate.opsForHash().put(KEY, bean.getScenarioCode() + ":" + bean.getTenantCode() + ":" + bean.getAbilityCode(), bean);
	}

	public void clean() {
		redisTemplate.delete(KEY);
	}
}
