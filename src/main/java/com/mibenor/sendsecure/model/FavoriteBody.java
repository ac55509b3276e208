/*
 * A serializable wrapper that exposes a single Contact through getFavorite.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface FavoriteBody extends Serializable
{

    Contact getFavorite();

}
