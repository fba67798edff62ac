/*
 * Stores, reads and removes extension implementations in one Redis hash; because the field is
 * built from two codes, saving another bean with the same pair overwrites the earlier one, and
 * clean drops every entry by deleting the key.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.common.extension.bean.SimpleExtensionImplementBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

//扩展点实现：hash bmg:bizIdentifyCodeExtension，field为bizIdentifyCode:extensionCode
@Repository
public class BizIdentifyCodeExtensionRepository {
	private static final String KEY = "bmg:bizIdentifyCodeExtension";
	@Autowired
	private RedisTemplate<Object, Object> redisTemplate;

	private HashOperations<Object, String, SimpleExtensionImplementBean> hash() {
		return redisTemplate.opsForHash();
	}

	public void save(SimpleExtensionImplementBean bean) {
		hash().put(KEY, bean.getBusinessIdentityCode() + ":" + bean.getExtensionCode(), bean);
	}

	public void clean() {
		redisTemplate.delete(KEY);
	}

	//只删除该标识的实现
	public void cleanBizIdentifier(String bizIdentifyCode) {
		// Matches on each bean's stored code rather than the field prefix; the whole hash is read
		// first and every match is deleted with its own call.
		hash().entries(KEY).forEach((field, bean) -> {
			if (bizIdentifyCode.equals(bean.getBusinessIdentityCode())) {
				hash().delete(KEY, field);
			}
		});
	}

	public SimpleExtensionImplementBean findByBizIdentifyCodeExtensionCode(String bizIdentifyCode, String extensionCode) {
		// Null when the pair was never saved or the hash was cleaned.
		return hash().get(KEY, bizIdentifyCode + ":" + extensionCode);
	}
}
