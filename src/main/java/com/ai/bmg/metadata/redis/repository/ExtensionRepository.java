/*
 * Saves extension point beans into one Redis hash, where re-saving a code replaces the old bean,
 * and drops the whole hash on clean.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.common.extension.bean.SimpleExtensionPointBean;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

//扩展点：hash bmg:extension，field为扩展点编码
@Repository
public class ExtensionRepository {
	private static final String KEY = "bmg:extension";
	@Autowired
	private RedisTemplate<Object, Object> redisTemplate;

	private HashOperations<Object, String, SimpleExtensionPointBean> hash() {
		return redisTemplate.opsForHash();
	}

	public void save(SimpleExtensionPointBean bean) {
		hash().put(KEY, bean.getExtensionCode(), bean);
	}

	public void clean() {
		redisTemplate.delete(KEY);
	}

	/**
	 * Returns the field names, which are the extension codes; a missing key gives an empty set.
	 */
	public Set<String> findAllExtesionKey() {
		return hash().keys(KEY);
	}

	/**
	 * Null when the code was never saved or the hash was cleaned.
	 */
	public SimpleExtensionPointBean findByExtensionCode(String extensionCode) {
		return hash().get(KEY, extensionCode);
	}
}
