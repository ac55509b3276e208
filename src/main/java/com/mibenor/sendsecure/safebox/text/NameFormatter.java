/*
 * Builds a display name from first name, last name and company, treating blank parts as absent.
 */
package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.StringUtils;

public class NameFormatter
{
    public static String formatName(String firstName, String lastName, String companyName, boolean includeCompany)
    {
        // Examples: ("Ann", "Lee", "Acme", true) → "Ann Lee (Acme)"; ("Ann", "Lee", "Acme", false)
        // → "Ann Lee"; ("", "Lee", "Acme", false) → "Acme". A blank first name drops the last name
        // and shows the company whatever includeCompany says; all blank gives "".
        String name = "";
        if (StringUtils.isNotBlank(firstName))
        {
            name = name.concat(firstName);

            if (StringUtils.isNotBlank(lastName))
            {
                name = name.concat(" " + lastName);
            }

            if (includeCompany && StringUtils.isNotBlank(companyName))
            {
                name = name.concat(" (" + companyName + ")");
            }
        }
        else if (StringUtils.isNotBlank(companyName))
        {
            name = companyName;
        }

        return name;
    }
}
