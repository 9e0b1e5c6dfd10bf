package com.ai.abc.api.model;

import lombok.Data;

/**
 * Request envelope: the payload and, for paged queries, the page asked for (counting from 1).
 */
@Data
public class CommonRequest<T> {
    private T data;
    private int pageNumber;
    private int pageSize;

    public static Builder builder() {
        return new Builder();
    }

    /** Untyped builder whose build() takes its type from where the request is passed. */
    public static class Builder {
        private Object data;

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> CommonRequest<T> build() {
            CommonRequest<T> request = new CommonRequest<>();
            request.setData((T) data);
            return request;
        }
    }
}
