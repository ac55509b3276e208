/*
 * Contract for fetching security profiles, one consent group by id, or the automatically added
 * participants for an id. It also exposes enterprise settings through getCurrentSafebox, which
 * refresh reloads.
 */
package com.mibenor.sendsecure.safeboxes;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.model.EnterpriseSettings;
import com.mibenor.sendsecure.model.SecurityProfilesResponse;

import java.util.List;

public interface SafeboxRepository {
    void refresh();

    Observable<Result<SecurityProfilesResponse>> getSafeboxes();

    Observable<EnterpriseSettings> getCurrentSafebox();

    Observable<Result<List<AutomaticallyAddedParticipant>>> getSafeboxItems(int id);

    Observable<Result<ConsentGroup>> getSafeboxItem(int id);
}
