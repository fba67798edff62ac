/*
 * Starts the Spring Boot application, takes the LoadBmgMetaData bean from the returned context and
 * fills Redis from the database right after startup.
 */
package com.ai.bmg;

import com.ai.bmg.redis.service.LoadBmgMetaData;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BmgApplication {
	public static void main(String[] args) throws Exception {
		LoadBmgMetaData loadBmgMetaData = SpringApplication.run(BmgApplication.class, args).getBean(LoadBmgMetaData.class);
		//全量载入后打印扩展点编码
		loadBmgMetaData.loadAll();
		System.out.println(loadBmgMetaData.findAllExtesionKey());
	}
}
