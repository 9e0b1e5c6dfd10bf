package com.ai.bss.components.common.model;

import java.util.List;

import lombok.Data;

/**
 * One page of a query: the total of matching rows and the rows of the page asked for.
 */
@Data
public class PageBean<T> {
    private int pageNumber;
    private int pageSize;
    private long total;
    private List<T> data;
}
