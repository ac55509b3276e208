/*
 * A mutable Contact implementation that holds one favorite's id, names, email, company, order
 * number, contact methods and two boolean flags. Values come in through setters or through
 * FavoriteBuilder, whose build returns the single instance it has been filling. Equality and
 * hashing cover all nine fields, and toString prints all of them.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class Favorite extends Contact
{
    /**
     * id and orderNumber are Integer rather than int, so they can be null; equals and hashCode
     * treat null as a value of its own.
     */
    Integer id;
    String firstName;
    String lastName;
    String email;
    String companyName;
    Integer orderNumber;
    /**
     * Stored by reference: neither the setter nor the getter copies it, so changes a caller makes
     * to the list show in this object and in its equals and hash.
     */
    List<ContactMethod> contactMethods;
    /**
     * Both primitive flags default to false until set.
     */
    boolean isSendSecureUser;
    boolean alwaysPromote;

    public Favorite()
    {
    }

    public static FavoriteBuilder builder()
    {
        return new FavoriteBuilder();
    }

    @Override
    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setContactMethods(List<ContactMethod> contactMethods)
    {
        this.contactMethods = contactMethods;
    }

    public void setSendSecureUser(boolean isSendSecureUser)
    {
        this.isSendSecureUser = isSendSecureUser;
    }

    @Override
    public String getFirstName()
    {
        return firstName;
    }

    public void setOrderNumber(Integer orderNumber)
    {
        this.orderNumber = orderNumber;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setAlwaysPromote(boolean alwaysPromote)
    {
        this.alwaysPromote = alwaysPromote;
    }

    @Override
    public String getLastName()
    {
        return lastName;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    @Override
    public String getEmail()
    {
        return email;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    @Override
    public String getCompanyName()
    {
        return companyName;
    }

    @Override
    public Integer getOrderNumber()
    {
        return orderNumber;
    }

    @Override
    public List<ContactMethod> getContactMethods()
    {
        return contactMethods;
    }

    @Override
    public boolean isSendSecureUser()
    {
        return isSendSecureUser;
    }

    @Override
    public boolean isAlwaysPromote()
    {
        return alwaysPromote;
    }

    /**
     * Only another Favorite of exactly this class can be equal. The other object is then read
     * through the Contact getters, fields are compared in declaration order, and the comparison
     * stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Contact other = (Contact)o;

        {
            if (getId() != null ? !getId().equals(other.getId()) : other.getId() != null) return false;
            if (getFirstName() != null ? !getFirstName().equals(other.getFirstName()) : other.getFirstName() != null) return false;
            if (getLastName() != null ? !getLastName().equals(other.getLastName()) : other.getLastName() != null) return false;
            if (getEmail() != null ? !getEmail().equals(other.getEmail()) : other.getEmail() != null) return false;
            if (getCompanyName() != null ? !getCompanyName().equals(other.getCompanyName()) : other.getCompanyName() != null) return false;
            if (getOrderNumber() != null ? !getOrderNumber().equals(other.getOrderNumber()) : other.getOrderNumber() != null) return false;
            // List.equals compares elements pairwise in order, so the same methods in a different
            // order make two favorites unequal.
            if (getContactMethods() != null ? !getContactMethods().equals(other.getContactMethods()) : other.getContactMethods() != null) return false;
            if (isSendSecureUser() != other.isSendSecureUser()) return false;
            if (isAlwaysPromote() != other.isAlwaysPromote()) return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // Worked example: with every field null or false each step adds 0, so the hash is 0;
        // setting only alwaysPromote to true makes the last step 0*31+1 = 1.
        result = (((result * 31) + (getId() != null ? getId().hashCode() : 0)));
        result = (((result * 31) + (getFirstName() != null ? getFirstName().hashCode() : 0)));
        result = (((result * 31) + (getLastName() != null ? getLastName().hashCode() : 0)));
        result = (((result * 31) + (getEmail() != null ? getEmail().hashCode() : 0)));
        result = (((result * 31) + (getCompanyName() != null ? getCompanyName().hashCode() : 0)));
        result = (((result * 31) + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0)));
        // List.hashCode depends on element order and on each element's own hash.
        result = (((result * 31) + (getContactMethods() != null ? getContactMethods().hashCode() : 0)));
        result = (((result * 31) + (isSendSecureUser() ? 1 : 0)));
        result = (((result * 31) + (isAlwaysPromote() ? 1 : 0)));
        return result;
    }

    @Override
    public String toString()
    {
        // contactMethods is printed through the list's toString, so each element appears through
        // its own toString.
        return "Favorite"
             + '{'
             + "id="
             + id
             + ", firstName="
             + firstName
             + ", lastName="
             + lastName
             + ", email="
             + email
             + ", companyName="
             + companyName
             + ", orderNumber="
             + orderNumber
             + ", contactMethods="
             + contactMethods
             + ", isSendSecureUser="
             + isSendSecureUser
             + ", alwaysPromote="
             + alwaysPromote
             + '}';
    }

    /**
     * A fluent builder over one Favorite created with it; each with call writes straight through
     * the matching setter.
     */
    public static class FavoriteBuilder
    {
        private final Favorite favorite = new Favorite();

        public FavoriteBuilder withId(Integer id)
        {
            favorite.setId(id);
            return this;
        }

        public FavoriteBuilder withFirstName(String firstName)
        {
            favorite.setFirstName(firstName);
            return this;
        }

        public FavoriteBuilder withContactMethods(List<ContactMethod> contactMethods)
        {
            favorite.setContactMethods(contactMethods);
            return this;
        }

        public FavoriteBuilder withAlwaysPromote(boolean alwaysPromote)
        {
            favorite.setAlwaysPromote(alwaysPromote);
            return this;
        }

        /**
         * Returns that same instance every time, so two builds give one object and any later with
         * call changes an already-built favorite.
         */
        public Favorite build()
        {
            return favorite;
        }

        public FavoriteBuilder withOrderNumber(Integer orderNumber)
        {
            favorite.setOrderNumber(orderNumber);
            return this;
        }

        public FavoriteBuilder withLastName(String lastName)
        {
            favorite.setLastName(lastName);
            return this;
        }

        public FavoriteBuilder withEmail(String email)
        {
            favorite.setEmail(email);
            return this;
        }

        public FavoriteBuilder withCompanyName(String companyName)
        {
            favorite.setCompanyName(companyName);
            return this;
        }
    }
}
