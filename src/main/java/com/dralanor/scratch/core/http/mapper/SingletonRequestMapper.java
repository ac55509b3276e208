/*
 * Turns any HTTP metadata into a one-element error list holding a ScratchError built from the
 * status code and whatever getContentType returns.
 */
package com.dralanor.scratch.core.http.mapper;

import com.dralanor.scratch.core.http.HttpMetadata;
import com.dralanor.scratch.core.operation.ScratchError;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.Collections;
import java.util.List;

/**
 * Map to a singleton error object containing the HTTP status info
 */
public class SingletonRequestMapper implements RequestMapper {

    @Override
    public List<ScratchErrorInfo> map(HttpMetadata httpMetadata) {
        // Collections.singletonList is immutable, so callers cannot add more errors to this list.
        return Collections.<ScratchErrorInfo>singletonList(new ScratchError(httpMetadata.getStatusCode(), httpMetadata.getContentType()));
    }

}
