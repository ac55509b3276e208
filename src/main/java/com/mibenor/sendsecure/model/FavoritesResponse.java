/*
 * Read-only, serializable view of a list of favorite contacts.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public interface FavoritesResponse extends Serializable {
	List<Contact> getFavorites();
}
