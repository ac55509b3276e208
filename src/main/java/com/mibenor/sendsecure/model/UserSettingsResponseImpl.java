/*
 * Mutable bean behind UserSettingsResponse that the adapter fills field by field through its
 * setters, with value equality, hashing and text over all eleven fields. The nested SecureLinkImpl
 * is the same kind of bean for the secure link part, and the outer equals compares it through its
 * own equals.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class UserSettingsResponseImpl implements UserSettingsResponse {

	/**
	 * Either timestamp may be null, and the adapter then leaves it out on write.
	 */
	Date createdAt;

	Date updatedAt;

	boolean maskNote;

	boolean openFirstTransaction;

	boolean markAsRead;

	/**
	 * A plain int with no range check, so any value, including a negative one, is kept.
	 */
	int markAsReadDelay;

	boolean rememberKey;

	boolean alwaysPromoteUserParticipant;

	/**
	 * May be null, in which case the adapter writes no default_filter key.
	 */
	DefaultFilter defaultFilter;

	String recipientLanguage;

	/**
	 * Held by reference, so later changes to the link object that was passed in show through this
	 * one.
	 */
	SecureLink secureLink;

	@Override
	public Date getCreatedAt() {
		return createdAt;
	}

	public void setMarkAsReadDelay(int markAsReadDelay) {
		this.markAsReadDelay = markAsReadDelay;
	}

	public void setDefaultFilter(DefaultFilter defaultFilter) {
		this.defaultFilter = defaultFilter;
	}

	public void setSecureLink(SecureLink secureLink) {
		this.secureLink = secureLink;
	}

	public void setRecipientLanguage(String recipientLanguage) {
		this.recipientLanguage = recipientLanguage;
	}

	/**
	 * Stores the Date reference as given, so mutating the caller's Date afterwards changes this
	 * object's value too.
	 */
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setMaskNote(boolean maskNote) {
		this.maskNote = maskNote;
	}

	@Override
	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setOpenFirstTransaction(boolean openFirstTransaction) {
		this.openFirstTransaction = openFirstTransaction;
	}

	public void setMarkAsRead(boolean markAsRead) {
		this.markAsRead = markAsRead;
	}

	@Override
	public boolean isOpenFirstTransaction() {
		return openFirstTransaction;
	}

	@Override
	public boolean isMarkAsRead() {
		return markAsRead;
	}

	public void setRememberKey(boolean rememberKey) {
		this.rememberKey = rememberKey;
	}

	@Override
	public boolean isMaskNote() {
		return maskNote;
	}

	@Override
	public boolean isRememberKey() {
		return rememberKey;
	}

	public void setAlwaysPromoteUserParticipant(boolean alwaysPromoteUserParticipant) {
		this.alwaysPromoteUserParticipant = alwaysPromoteUserParticipant;
	}

	@Override
	public int getMarkAsReadDelay() {
		return markAsReadDelay;
	}

	@Override
	public boolean isAlwaysPromoteUserParticipant() {
		return alwaysPromoteUserParticipant;
	}

	@Override
	public DefaultFilter getDefaultFilter() {
		return defaultFilter;
	}

	@Override
	public String getRecipientLanguage() {
		return recipientLanguage;
	}

	@Override
	public SecureLink getSecureLink() {
		return secureLink;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass() must match, so other implementations of UserSettingsResponse never equal this
		// one. Each reference field uses a null-safe check and each primitive a direct comparison.
		if (o == null || getClass() != o.getClass()) return false;
		UserSettingsResponse that = (UserSettingsResponse) o;
		if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null)
			return false;
		if (getUpdatedAt() != null ? !getUpdatedAt().equals(that.getUpdatedAt()) : that.getUpdatedAt() != null)
			return false;
		if (isMaskNote() != that.isMaskNote()) return false;
		if(isOpenFirstTransaction() != that.isOpenFirstTransaction()) return false;
		if (isMarkAsRead() != that.isMarkAsRead()) return false;
		if (getMarkAsReadDelay() != that.getMarkAsReadDelay()) return false;
		if (isRememberKey() != that.isRememberKey()) return false;
		if (isAlwaysPromoteUserParticipant() != that.isAlwaysPromoteUserParticipant()) return false;
		if (getDefaultFilter() != null ? !getDefaultFilter().equals(that.getDefaultFilter()) : that.getDefaultFilter() != null)
			return false;
		if (getRecipientLanguage() != null ? !getRecipientLanguage().equals(that.getRecipientLanguage()) : that.getRecipientLanguage() != null)
			return false;
		// Delegates to the link's own equals, which for SecureLinkImpl compares values.
		if (getSecureLink() != null ? !getSecureLink().equals(that.getSecureLink()) : that.getSecureLink() != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// Each step multiplies the running value by 31 and adds the next field's contribution:
		// booleans add 1 or 0, nulls add 0 and the delay adds its own value. int overflow simply
		// wraps.
		result = (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
		result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
		result = 31 * result + (isMaskNote() ? 1 : 0);
		result = 31 * result + (isOpenFirstTransaction() ? 1 : 0);
		result = 31 * result + (isMarkAsRead() ? 1 : 0);
		result = 31 * result + getMarkAsReadDelay();
		result = 31 * result + (isRememberKey() ? 1 : 0);
		result = 31 * result + (isAlwaysPromoteUserParticipant()? 1 : 0);
		result = 31 * result + (getDefaultFilter() != null ? getDefaultFilter().hashCode() : 0);
		result = 31 * result + (getRecipientLanguage() != null ? getRecipientLanguage().hashCode() : 0);
		result = 31 * result + (getSecureLink() != null ? getSecureLink().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Dates print through Date.toString and the link through its own toString.
		return "UserSettingsResponse{" +
				"createdAt=" + createdAt +
				", updatedAt=" + updatedAt +
				", maskNote=" + maskNote +
				", openFirstTransaction=" + openFirstTransaction +
				", markAsRead=" + markAsRead +
				", markAsReadDelay=" + markAsReadDelay +
				", rememberKey=" + rememberKey +
				", alwaysPromoteUserParticipant=" + alwaysPromoteUserParticipant +
				", defaultFilter=" + defaultFilter +
				", recipientLanguage=" + recipientLanguage +
				", secureLink=" + secureLink +
				'}';
	}

	/**
	 * Plain bean for the secure link, holding an enabled flag, a URL and a security profile id.
	 */
	public static class SecureLinkImpl implements SecureLink {

		boolean enabled;

		String url;

		int securityProfileId;

		public void setSecurityProfileId(int securityProfileId) {
			this.securityProfileId = securityProfileId;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		@Override
		public boolean isEnabled() {
			return enabled;
		}

		@Override
		public String getUrl() {
			return url;
		}

		@Override
		public int getSecurityProfileId() {
			return securityProfileId;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Because of the getClass() test, only two SecureLinkImpl objects can compare equal.
			if (o == null || getClass() != o.getClass()) return false;
			SecureLink secureLink = (SecureLink) o;
			if (isEnabled() != secureLink.isEnabled()) return false;
			if (getUrl() != null ? !getUrl().equals(secureLink.getUrl()) : secureLink.getUrl() != null) return false;
			if (getSecurityProfileId() != secureLink.getSecurityProfileId()) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result;
			// For enabled true, url null and profile id 5, the hash is (1 * 31 + 0) * 31 + 5 =
			// 966.
			result = (isEnabled() ? 1 : 0);
			result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
			result = 31 * result + getSecurityProfileId();
			return result;
		}

		@Override
		public String toString() {
			return "SecureLink{" +
					"enabled=" + enabled +
					", url=" + url +
					", securityProfileId=" + securityProfileId +
					'}';
		}
	}


}
