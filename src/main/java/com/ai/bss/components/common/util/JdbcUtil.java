package com.ai.bss.components.common.util;

import com.ai.bss.components.common.model.PageBean;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
public class JdbcUtil {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public <T> List<T> queryForList(String sql, Object[] params, RowMapper<T> rowMapper) {
        return jdbcTemplate.query(sql, rowMapper, params);
    }

    /**
     * Counts with countSql, then reads page number page (counting from 1) of sql.
     */
    public <T> PageBean<T> getCustomerPageDto(String sql, Object[] params, RowMapper<T> rowMapper,
            String countSql, Object[] countParams, int page, int size) {
        PageBean<T> pageBean = new PageBean<>();
        pageBean.setPageNumber(page);
        pageBean.setPageSize(size);
        pageBean.setTotal(jdbcTemplate.queryForObject(countSql, Long.class, countParams));
        // Copied into an Object[]: the caller may hand in a String[], which can't hold the numbers.
        Object[] pageParams = new Object[params.length + 2];
        System.arraycopy(params, 0, pageParams, 0, params.length);
        pageParams[params.length] = (page - 1) * size;
        pageParams[params.length + 1] = size;
        pageBean.setData(jdbcTemplate.query(sql + " LIMIT ?, ?", rowMapper, pageParams));
        return pageBean;
    }
}
