/*
 * Builds SQL text for employee, organization and operator-role lookups and runs it through the
 * injected JdbcUtil. Each method starts from a fixed SELECT with its join conditions, then appends
 * one "and ... ?" clause for each non-blank filter and adds the matching value to a parameter list
 * in the same order, which keeps placeholders and values aligned. The list is copied into a String
 * array, logged, and passed to JdbcUtil. queryUserDto and getUserDto share the same column list
 * and filters, and getUserDto also builds a count query for paging.
 */
package com.ai.bss.user.dao;

import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.components.common.util.JdbcUtil;
import com.ai.bss.user.dto.UserDto;
import com.ai.bss.user.rowmapper.UserDtoRowMapper;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.stereotype.Component;

@Component
public class UserDtoDao {
	private static final Logger log = LoggerFactory.getLogger(UserDtoDao.class);
	
	@Autowired
    private JdbcUtil jdbcUtil;
	
	/**
	 * Returns every active employee (DATA_STATUS '1' on both the employee and the organization)
	 * that matches the filled filters; a DTO with all filters blank returns all of them, and a
	 * null userDto throws NullPointerException at the first getter.
	 */
	public List<UserDto> queryUserDto(UserDto userDto){

		List param = new ArrayList();
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT  ");
		sb.append(" b.id AS id, ");
		sb.append(" b.NAME AS name, ");
		sb.append("  b.CODE AS code, ");
		sb.append("  c.ID AS orgId, ");
		sb.append("  b.ORGANIZE_CODE AS orgCode, ");
		sb.append(" 	c.NAME AS orgName,");
		sb.append(" 	b.MAIN_WIRELESS_CALL AS mainWirelessCall, ");
		sb.append(" 	b.MAIN_JOB_POSITION AS mainJobPosition,  ");
		sb.append(" 	date_format(b.BIRTHDAY,'%Y-%m-%d %H:%i:%S') AS birthday,  ");
		// Counts whole years from BIRTHDAY up to now, so a birthday one day short of 30 years ago
		// gives 29.
		sb.append(" 	TIMESTAMPDIFF(YEAR, BIRTHDAY, NOW()) AS age ");
		sb.append(" FROM   ");
		sb.append(" 	user_employee b, ");
		sb.append(" 	user_organize c ");
		sb.append(" WHERE ");
		// This is an inner join written in the WHERE clause, so employees whose ORGANIZE_CODE
		// matches no organization code are left out.
		sb.append(" c.CODE = b.ORGANIZE_CODE ");
		sb.append(" and c.DATA_STATUS = '1' and b.DATA_STATUS = '1' ");
		
		if(StringUtils.isNotBlank(userDto.getId())){
			sb.append(" and b.id = ? ");
			param.add(userDto.getId());
		}
		
		if(StringUtils.isNotBlank(userDto.getOrgId())){
			sb.append(" and c.id = ? ");
			param.add(userDto.getOrgId());
		}
		
        if(StringUtils.isNotBlank(userDto.getOrgCode())){
        	sb.append(" and c.code = ? ");
			param.add(userDto.getOrgCode());
		}
		
		if(StringUtils.isNotBlank(userDto.getCode())){
			sb.append(" and b.CODE = ? ");
			param.add(userDto.getCode());
		}
		
		if(StringUtils.isNotBlank(userDto.getName())){
			sb.append(" and b.NAME like ? ");
			// The name filter is a substring match: "Li" becomes "%Li%". Any % or _ typed into the
			// name also acts as a wildcard.
			param.add("%"+userDto.getName()+"%");
		}
		
        if(StringUtils.isNotBlank(userDto.getMainJobPosition())){
			sb.append(" and b.main_job_position = ? ");
			param.add(userDto.getMainJobPosition());
		}
		
		// The list is copied into a correctly sized array, which JdbcUtil binds in order to the
		// "?" placeholders appended above.
		String[] sqlParam = new String[param.size()];
		param.toArray(sqlParam);
		
		log.info("查询sql： {}", sb.toString());
		log.info("查询参数 {}", JSON.toJSON(sqlParam));
		return jdbcUtil.queryForList(sb.toString(), sqlParam,
				new UserDtoRowMapper());
	}
	
    /**
     * Builds a list query and a count query with identical filters in identical order, so that one
     * parameter array fits both. Any filter added to sb must also be appended to countsb, or the
     * total and the page would disagree and the shared array would no longer match the count
     * query.
     */
    public PageBean<UserDto> getUserDto(UserDto userDto, int page, int size) {
    	List param = new ArrayList();
		StringBuilder sb = new StringBuilder();
		StringBuilder countsb = new StringBuilder();
		countsb.append(" SELECT ");
		countsb.append(" 	count(1) ");
		countsb.append(" FROM  ");
		countsb.append(" 	user_employee b, ");
		countsb.append(" 	user_organize c ");
		countsb.append(" WHERE ");
		countsb.append(" 	c.CODE = b.ORGANIZE_CODE ");
		countsb.append(" and c.DATA_STATUS = '1' and b.DATA_STATUS = '1' ");
				
		sb.append(" SELECT  ");
		sb.append(" b.id AS id, ");
		sb.append(" b.NAME AS name, ");
		sb.append("  b.CODE AS code, ");
		sb.append("  c.ID AS orgId, ");
		sb.append("  b.ORGANIZE_CODE AS orgCode, ");
		sb.append(" 	c.NAME AS orgName,");
		sb.append(" 	b.MAIN_WIRELESS_CALL AS mainWirelessCall, ");
		sb.append(" 	b.MAIN_JOB_POSITION AS mainJobPosition,  ");
		sb.append(" 	date_format(b.BIRTHDAY,'%Y-%m-%d %H:%i:%S') AS birthday,  ");
		sb.append(" 	TIMESTAMPDIFF(YEAR, BIRTHDAY, NOW()) AS age ");
		sb.append(" FROM   ");
		sb.append(" 	user_employee b, ");
		sb.append(" 	user_organize c ");
		sb.append(" WHERE ");
		sb.append(" c.CODE = b.ORGANIZE_CODE ");
		sb.append(" and c.DATA_STATUS = '1' and b.DATA_STATUS = '1' ");
		
		if(StringUtils.isNotBlank(userDto.getId())){
			sb.append(" and b.id = ? ");
			countsb.append(" and b.id = ? ");
			param.add(userDto.getId());
		}
		
		if(StringUtils.isNotBlank(userDto.getOrgId())){
			sb.append(" and c.id = ? ");
			countsb.append(" and c.id = ? ");
			param.add(userDto.getOrgId());
		}
		
        if(StringUtils.isNotBlank(userDto.getOrgCode())){
        	sb.append(" and c.code = ? ");
    		countsb.append(" and c.code = ? ");
			param.add(userDto.getOrgCode());
		}
		
		if(StringUtils.isNotBlank(userDto.getCode())){
			sb.append(" and b.CODE = ? ");
			countsb.append(" and b.CODE = ?  ");
			param.add(userDto.getCode());
		}
		
		if(StringUtils.isNotBlank(userDto.getName())){
			sb.append(" and b.NAME like ? ");
			countsb.append("  and b.NAME like ?  ");
			param.add("%"+userDto.getName()+"%");
		}
		
        if(StringUtils.isNotBlank(userDto.getMainJobPosition())){
			sb.append(" and b.main_job_position = ? ");
			countsb.append("  and b.main_job_position = ?  ");
			param.add(userDto.getMainJobPosition());
		}

        String sql = sb.toString();
        log.info("查询 列表sql {}", sql);

        String countSql = countsb.toString();
        log.info("分页 sql {}", countSql);
        
        String[] sqlParam = new String[param.size()];
		param.toArray(sqlParam);

		log.info("查询参数 {}", JSON.toJSON(sqlParam));

        // The same sqlParam array is passed twice: once for the list query and once for the count
        // query. JdbcUtil decides how page and size turn into the returned PageBean.
        return this.jdbcUtil.getCustomerPageDto(sql,
        		sqlParam,
                new UserDtoRowMapper(), countSql, sqlParam, page, size);
    }

	/**
	 * Returns one map per employee–organization pair, keyed by the column labels staffId,
	 * staffCode, orgId and orgCode. Unlike the queries above, no DATA_STATUS condition is applied.
	 * A blank orgCode returns every pair.
	 */
	public List<Map<String, Object>> queryUserCodeWithId(String orgCode) {

		List param = new ArrayList();
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT  a.ID as staffId, a.`CODE` as staffCode, b.ID as orgId, b.`CODE` as orgCode from user_employee a, user_organize b  ");
		sb.append(" where a.ORGANIZE_CODE = b.`CODE` ");

		if(StringUtils.isNotBlank(orgCode)){
			sb.append(" and b.CODE = ? ");
			param.add(orgCode);
		}

		String[] sqlParam = new String[param.size()];
		param.toArray(sqlParam);

		log.info("查询sql： {}", sb.toString());
		log.info("查询参数 {}", JSON.toJSON(sqlParam));
		return jdbcUtil.queryForList(sb.toString(), sqlParam,
				new ColumnMapRowMapper());
	}

    /**
     * Joins operators to roles through the grant table and to organizations by code, so it returns
     * one row per operator-role grant. An operator matching two roles therefore appears twice.
     * Missing map keys give null, which isNotBlank treats as blank, so that filter is skipped.
     */
    public List<Map<String, Object>> queryApproveUserList(Map<String, String> map) {
        List param = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT a.ID operatorId, a.STAFF_ID as staffId, a.ORGANIZE_CODE as orgCode, b.`CODE` as roleCode,b.`NAME`  as roleName ,d.id as orgId ");
        sb.append(" from user_operator a, user_role b, user_op_role_grant c ,user_organize d  ");
        sb.append(" where a.ID = c.OPERATOR_ID and b.ID = c.ROLE_ID and d.`CODE` = a.ORGANIZE_CODE ");

        if(StringUtils.isNotBlank(map.get("orgId"))){
            sb.append(" and d.id = ? ");
            param.add(map.get("orgId"));
        }

        if(StringUtils.isNotBlank(map.get("roleCode"))){
            sb.append(" and b.CODE = ? ");
            param.add(map.get("roleCode"));
        }

        String[] sqlParam = new String[param.size()];
        param.toArray(sqlParam);

        log.info("查询sql： {}", sb.toString());
        log.info("查询参数 {}", JSON.toJSON(sqlParam));
        return jdbcUtil.queryForList(sb.toString(), sqlParam,
                new ColumnMapRowMapper());
    }


}
