/*
 * Copies extension metadata from the query services into three repositories as flat beans:
 * extension points, tenant-ability bindings and the extension implementations of each business
 * identifier. loadAll clears everything, then writes every domain service's extension points, then
 * the released tenant abilities, then the implementations of every business identifier.
 * loadByBizIdentifierId rewrites only one identifier's implementations. extensionMap is shared
 * state between these steps: loadAll fills it, and implementation loading reads it or adds to it,
 * so extension codes are looked up once per load. The finder methods only read back what was
 * saved.
 */
package com.ai.bmg.redis.service;

import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.ability.service.AbilityQueryService;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ClassExtImpl;
import com.ai.bmg.biz_identifier.model.ClassImplMethod;
import com.ai.bmg.biz_identifier.model.EnumExtImpl;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.ImplMethod;
import com.ai.bmg.biz_identifier.model.ScriptExtImpl;
import com.ai.bmg.biz_identifier.model.ScriptImplMethod;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.biz_identifier.service.BizIdentifierQueryService;
import com.ai.bmg.common.extension.bean.SimpleExtensionImplementBean;
import com.ai.bmg.common.extension.bean.SimpleExtensionPointBean;
import com.ai.bmg.common.extension.bean.SimpleTenantAbilityBean;
import com.ai.bmg.domain.model.ClassExtension;
import com.ai.bmg.domain.model.DomainService;
import com.ai.bmg.domain.model.EnumExtension;
import com.ai.bmg.domain.model.EnumValue;
import com.ai.bmg.domain.model.Extension;
import com.ai.bmg.domain.model.TextExtension;
import com.ai.bmg.domain.service.ClassInterfaceQueryService;
import com.ai.bmg.domain.service.DomainServiceQueryService;
import com.ai.bmg.domain.service.ExtensionQueryService;
import com.ai.bmg.metadata.redis.repository.BizIdentifyCodeExtensionRepository;
import com.ai.bmg.metadata.redis.repository.ExtensionRepository;
import com.ai.bmg.metadata.redis.repository.TenantAbilityRepository;
import com.ai.bmg.scenario.model.Scenario;
import com.ai.bmg.scenario.service.ScenarioQueryService;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant.model.TenantAbility;
import com.ai.bmg.tenant.service.TenantAbilityQueryService;
import com.ai.bmg.tenant.service.TenantQueryService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class LoadBmgMetaData {
	@Autowired
	private ExtensionQueryService extensionQueryService;
	@Autowired
	private BizIdentifierQueryService bizIdentifierQueryService;
	@Autowired
	private TenantAbilityRepository tenantAbilityRepository;
	@Autowired
	private BizIdentifyCodeExtensionRepository bizIdentifyCodeExtensionRepository;

	@Autowired
	private ExtensionRepository extensionRepository;


	@Autowired
	private TenantQueryService tenantQueryService;

	@Autowired
	private AbilityQueryService abilityQueryService;

	@Autowired
	private  ScenarioQueryService scenarioQueryService;



	@Autowired
	private DomainServiceQueryService domainServiceQueryService;
	
	@Autowired
	private TenantAbilityQueryService tenantAbilityQueryService;


	@Autowired
	private ClassInterfaceQueryService classInterfaceQueryService;
	//note: 此为缓存，为了避免反复调用
	private Map<Long,Extension> extensionMap = new HashMap<Long,Extension>();
	/**
	 * Clears the extension cache first, so extensions are queried again instead of reusing entries
	 * from an earlier load. Only implementation beans are rewritten here; extension points and
	 * tenant-ability bindings stay as they were.
	 */
	public void loadByBizIdentifierId(Long bizIdentifierId)throws Exception  {
		//载入当前标识相关的数据
		extensionMap.clear();
		BizIdentifier bizIdentifier = bizIdentifierQueryService.findBizIdentifier(bizIdentifierId);
		loadBizIdentifier(bizIdentifier);
	}
	
	
	//载入扩展点信息
	public void loadExtensionByDomain(List<DomainService> domainServiceList) throws Exception
	{
		// A null or empty list writes nothing.
		if(null == domainServiceList || domainServiceList.isEmpty())
		{
			return;
		}
		
		for(DomainService dService : domainServiceList)
		{
			List<Extension> extensionList = dService.getExtensionList();
			if(null != extensionList && !extensionList.isEmpty())
			{
				for(Extension extension : extensionList)
				{
					// Unlike loadAll, this path does not put the extensions into extensionMap, so
					// later implementation loads still query them.
					loadExtension(extension,dService);
				}
			}
		}
		
	}


	/**
	 * 全量刷新
	 * @throws Exception
	 */
	public void loadAll() throws Exception{
		//先清空
		cleanAll();
		//加载所有的领域服务以及其下的扩展点
		List<DomainService> domainServices = domainServiceQueryService.findAll();
		// Each extension is cached by id before its point bean is saved, so loadBizIdentifierList
		// below can resolve extension codes without a further query.
		for(DomainService domainService:domainServices){
			List<Extension> extensions = domainService.getExtensionList();
			if(null != extensions && !extensions.isEmpty())
			{
				for(Extension extension : extensions)
				{
					extensionMap.put(extension.getExtensionId(), extension);
					loadExtension(extension, domainService);
				}
			}
		}

		//加载所有的租户与能力的关系
		List<TenantAbility> tenantAbilities = tenantAbilityQueryService.findByStatus(TenantAbility.Status.Release);
		// Only tenant abilities in Release status get a binding bean. Identifiers are still loaded
		// below from an unfiltered findAll, so identifiers of unreleased tenant abilities still
		// get implementation beans.
		for(TenantAbility tenantAbility:tenantAbilities){
			loadTenantAbility(tenantAbility);
		}
		//加载所有的实现
		List<BizIdentifier> identifiers = bizIdentifierQueryService.findAll();
		// Runs last, so extensionMap already holds every extension read above.
		loadBizIdentifierList(identifiers);
	}

	/**
	 * Turns the tenant, ability and scenario ids into their codes with one query each. A lookup
	 * that returns null fails at getCode, and then nothing is saved for this tenant ability.
	 */
	public void loadTenantAbility(TenantAbility tenantAbility) throws Exception {
		//tenantId ->tenantCode
		Tenant tenant = tenantQueryService.findTenant(tenantAbility.getTenantId());
		String tenantCode = tenant.getCode();
		//abilityId ->abilityCode
		Ability ability = abilityQueryService.findAbility(tenantAbility.getAbilityId());

		String abilityCode = ability.getCode();
		//scenarioId ->scenarioCode
		Scenario scenario = scenarioQueryService.findById(tenantAbility.getScenarioId());
		String scenarioCode= scenario.getCode();

		SimpleTenantAbilityBean tenantAbilityBean = new SimpleTenantAbilityBean(scenarioCode,tenantCode, abilityCode, tenantAbility.getDecisionContent());

		tenantAbilityBean.setDecisionXml(tenantAbility.getDecisionContent());

		//绑定租户能力的默认实现，只取第一个默认标识
		List<BizIdentifier> identifiers = bizIdentifierQueryService.findByTenantAbilityId(tenantAbility.getTenantAbilityId());
		if(null != identifiers && !identifiers.isEmpty()){
			for(BizIdentifier identifier:identifiers){
				// Only the first identifier whose code ends in exactly "default" or "DEFAULT" is
				// bound. For example, with codes a_custom, a_default and b_DEFAULT, a_default is
				// bound. A code ending in "Default" never matches, and if nothing matches the bean
				// is saved without an identifier code.
				if(identifier.getCode().endsWith("default") || identifier.getCode().endsWith("DEFAULT")){
					tenantAbilityBean.setBizIdentifyCode(identifier.getCode());
					break;
				}
			}
		}

		tenantAbilityRepository.save(tenantAbilityBean);
	}

	/**
	 * A null or empty list writes nothing.
	 */
	private void loadBizIdentifierList(List<BizIdentifier> identifiers) throws Exception{
		if(null != identifiers && !identifiers.isEmpty()){
			for(BizIdentifier bizIdentifier:identifiers){
				loadBizIdentifier(bizIdentifier);
			}
		}
	}

	/**
	 * Old entries for this identifier code are removed before writing, so implementations deleted
	 * from the identifier do not linger. An identifier with no implementations ends with nothing
	 * stored.
	 */
	private void loadBizIdentifier(BizIdentifier bizIdentifier)throws Exception{
		//删除老数据
		bizIdentifyCodeExtensionRepository.cleanBizIdentifier(bizIdentifier.getCode());
		//添加新的扩展点实现
		List<ExtsionImpl> extImpls = bizIdentifier.getExtsionImplList();
		if(null != extImpls && !extImpls.isEmpty())
		{
			for(ExtsionImpl extsionImpl : extImpls)
			{
				loadBizIdentifier(bizIdentifier, extsionImpl);
			}
		}
	}

	/**
	 * 载入一个扩展点的数据
	 * @param extension
	 * @param domainService
	 * @throws Exception
	 */
	private void loadExtension(Extension extension, DomainService domainService)throws Exception  {
		//提取扩展点
		SimpleExtensionPointBean bean = new SimpleExtensionPointBean();
		bean.setHasResult();//目前是库中的数据，默认是有结果集
		bean.setExtensionCode(extension.getCode());
		// Type codes are 1 for class, 2 for enum and 3 for text. Any other Extension subclass
		// stays 0 and is saved with only its code and result flag set.
		int extensionType = 0;
		if(extension instanceof ClassExtension)//如果是class类型
		{
			extensionType = 1;
			bean.setExtensionClassName(((ClassExtension)extension).getDefaultImplClass());//扩展点类名
			bean.setMethodName(((ClassExtension)extension).getDefaultImplMethodName());//扩展点方法名

			//载入扩展点接口参数List
			String params = classInterfaceQueryService.findById(domainService.getDomainClassInterfaceId()).getParameters();
			// The parameter string comes from the domain service's class interface, not from the
			// extension, so all class extensions of one domain service get the same parameters.
			bean.setParamString(params);
		}
		else if(extension instanceof EnumExtension)//如果是枚举类型
		{
			extensionType = 2;
			List<EnumValue> enumValues = ((EnumExtension)extension).getEnumValueList();
			if(null != enumValues && !enumValues.isEmpty())
			{
				for(EnumValue enumValue : enumValues)
				{
					// The first enum value with isDefault equal to 1 becomes the default. If there
					// is none, or the list is null or empty, no default value is set.
					if(enumValue.getIsDefault() == 1)
					{
						bean.setDefaultValue(enumValue.getCode());
						break;
					}
				}
			}
		}
		else if(extension instanceof TextExtension)//如果是文本类型
		{
			extensionType = 3;
			bean.setDefaultValue(((TextExtension)extension).getDefaultText());
		}
		bean.setExtensionType(extensionType);
		// Saved for every extension, including type 0.
		extensionRepository.save(bean);
	}

	/**
	 * 载入一个业务标识下某个扩展点实现的数据
	 */
	private void loadBizIdentifier(BizIdentifier bizIdentifier,ExtsionImpl extsionImpl)throws Exception  {

		// The tenant ability is queried again for each implementation; unlike extensions, it is
		// not cached.
		Long tenantAbilityId = bizIdentifier.getTenantAbilityId();
		//获取租户能力信息
		TenantAbility tenantAbility = tenantAbilityQueryService.findByTenantAbilityId(tenantAbilityId);
		//bizIdentifyCode:extensionCode
		SimpleExtensionImplementBean extensionImplementBean = new SimpleExtensionImplementBean();
		extensionImplementBean.setHasResult();
		//tenantId
		extensionImplementBean.setTenantId(String.valueOf(tenantAbility.getTenantId()));
		//abilityId
		extensionImplementBean.setAbilityId(String.valueOf(tenantAbility.getAbilityId()));
		//bizIdentifyCode
		extensionImplementBean.setBusinessIdentityCode(bizIdentifier.getCode());
		//extensionCode
		Long extensionId = extsionImpl.getExtensionId();
		// When the query finds nothing, null is cached, so a later get still returns null and the
		// query runs again.
		Extension extension = extensionMap.get(extensionId);
		if(null == extension){
			extension = extensionQueryService.findExtension(extensionId);
			extensionMap.put(extensionId,extension);
		}
		if(null != extension)
		{
			extensionImplementBean.setExtensionCode(extension.getCode());
		}
		else//如果找不到，跳过该扩展点
		{
			// Returning here skips the save, so an implementation whose extension is missing
			// leaves no bean behind.
			return;
		}

		//如果是枚举类型
		if(extsionImpl instanceof EnumExtImpl)
		{
			// Enum implementations store only the chosen enum code.
			extensionImplementBean.setExtensionEnumCode(((EnumExtImpl)extsionImpl).getEnumCode());
		}
		else if(extsionImpl instanceof TextExtImpl)//如果是文本类型
		{
			// Text implementations store only their text content.
			extensionImplementBean.setExtensionDocumentContent(((TextExtImpl)extsionImpl).getTextContent());
		}
		else//如果是class类型或者script类型,需要继续载入实现方法
		{
			//查找实现，并添加到记忆对象中
			if(extsionImpl instanceof ClassExtImpl){
				// Class implementations store the class name and then pass each method to
				// setMethodName.
				extensionImplementBean.setExtensionImplClassName(((ClassExtImpl)extsionImpl).getClassFullName());
				List<ClassImplMethod> implMethods = ((ClassExtImpl)extsionImpl).getImplMethodList();
				// Each method fills one of four name slots. If two methods share a type, the later
				// one in the list overwrites the earlier.
				for(ImplMethod implMethod : implMethods)
				{
					setMethodName(implMethod, extensionImplementBean);
				}
			}else if(extsionImpl instanceof ScriptExtImpl){

				// Script implementations store the script body, and their methods fill the same
				// four slots as class methods.
				extensionImplementBean.setScriptContent(((ScriptExtImpl)extsionImpl).getScriptContent());
				List<ScriptImplMethod> implMethods = ((ScriptExtImpl)extsionImpl).getImplMethodList();
				for(ImplMethod implMethod : implMethods)
				{
					setMethodName(implMethod, extensionImplementBean);
				}
			}
		}

		// Saved under this identifier code together with the extension code set above.
		bizIdentifyCodeExtensionRepository.save(extensionImplementBean);
	}

	/**
	 * Chooses the slot by method type: Before, After, Replace or Exception. A type outside these
	 * four leaves the bean unchanged.
	 */
	private void setMethodName(ImplMethod implMethod, SimpleExtensionImplementBean extensionImplementBean){
		String methodName = implMethod.getName();
		ImplMethod.MethodImplType methodType = implMethod.getMethodImplType();
		if(methodType.equals(ImplMethod.MethodImplType.Before))
		{
			extensionImplementBean.setBeforeMethodName(methodName);
		}
		else if(methodType.equals(ImplMethod.MethodImplType.After))
		{
			extensionImplementBean.setAfterMethodName(methodName);
		}
		else if(methodType.equals(ImplMethod.MethodImplType.Replace))
		{
			extensionImplementBean.setReplaceMethodName(methodName);
		}
		else if(methodType.equals(ImplMethod.MethodImplType.Exception))
		{
			extensionImplementBean.setExceptionMethodName(methodName);
		}
	}
	
	/**
	 * The cache is cleared together with the repositories, so a later load cannot resolve codes
	 * from extensions that have since been deleted. loadAll calls this first.
	 */
	public void cleanAll()
	{
		extensionMap.clear();
		extensionRepository.clean();
		bizIdentifyCodeExtensionRepository.clean();
		tenantAbilityRepository.clean();
	}
	
	/**
	 * Reads straight from the extension point repository; it returns only what earlier loads saved
	 * there.
	 */
	public Set<String> findAllExtesionKey()
	{
		return extensionRepository.findAllExtesionKey();
	}
	public SimpleExtensionPointBean findByExtensionCode(String extCode )
	{
		return extensionRepository.findByExtensionCode(extCode );
	}
	/**
	 * Returns whatever the last load saved for this identifier and extension code pair.
	 */
	public  SimpleExtensionImplementBean findByBizIdentifyCodeExtensionCode(String bizIdentifyCode,String extensionCode)
	{
		return bizIdentifyCodeExtensionRepository.findByBizIdentifyCodeExtensionCode(bizIdentifyCode, extensionCode);
	}
}
