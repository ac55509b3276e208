package com.dralanor.scratch.core.http.mapper;

import com.dralanor.scratch.core.http.HttpMetadata;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.List;

/**
 * Map a HTTP error into a list of ScratchErrorInfo
 */
public interface RequestMapper {

    /**
     * The returned list is what callers see as the errors for this response.
     */
    List<ScratchErrorInfo> map(HttpMetadata httpResponse);
}
