/*
 * Declares four enterprise lookups, each keyed by an enterprise permaLink. Each returns an
 * Operation for the caller to run, not a finished result.
 */
package com.mibenor.sendsecure.enterprise.api;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipantsResponse;
import com.mibenor.sendsecure.model.ConsentGroupResponse;
import com.mibenor.sendsecure.model.EnterpriseSettings;
import com.mibenor.sendsecure.model.SecurityProfilesResponse;

public interface EnterpriseApi {

    /**
     * Needs only the permaLink; each of the other three methods adds one more key.
     */
    Operation<EnterpriseSettings> getEnterpriseSettings(String permaLink);
    Operation<ConsentGroupResponse> getConsentGroup(String permaLink, int consentGroupId);
    Operation<SecurityProfilesResponse> getSecurityProfile(String permaLink, String userEmail);
    Operation<AutomaticallyAddedParticipantsResponse> getAutoAddedParticipants(String permaLink, int securityProfileId);
}
