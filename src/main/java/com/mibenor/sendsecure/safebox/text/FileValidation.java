/*
 * Checks uploads against the current safebox's enterprise settings and formats byte counts for
 * display. isFileSizeAllowed and isFileAllowed each take the first value from the repository's
 * current-safebox stream and accept the file when there are no settings to apply. Limits are
 * converted with binary multiples of 1024, while formatSize divides by decimal steps of 1000.
 */
package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.BlockingObservables;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.EnterpriseSettings;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

public class FileValidation
{
    public static boolean isFileSizeAllowed(SafeboxRepository safeboxRepository, FileUpload file)
    {
        EnterpriseSettings settings = BlockingObservables.blockingFirst(safeboxRepository.getCurrentSafebox());

        // A file passes when settings are null, the maximum value is empty, or the limit is
        // strictly greater than its size. A file exactly at the limit is rejected.
        return settings == null || StringUtils.isEmpty(settings.getMaxFileSizeValue()) || toBytes(settings) > file.getSize();
    }

    private static double toBytes(EnterpriseSettings settings)
    {
        // The maximum arrives as text and is parsed as a double, so a non-numeric value throws
        // NumberFormatException.
        double maxFileSize = Double.parseDouble(settings.getMaxFileSizeValue());

        if (settings.getMaxFileSizeUnit().equals("megabyte"))
        {
            maxFileSize *= 1024;
        }
        else if (settings.getMaxFileSizeUnit().equals("gigabyte"))
        {
            maxFileSize *= 1024 * 1024;
        }
        else
        {
            // Any unit other than megabyte or gigabyte yields Double.MAX_VALUE, which lets every
            // file size pass the comparison.
            return Double.MAX_VALUE;
        }

        // The final multiply by 1024 completes the conversion to bytes. For example, "5" megabytes
        // becomes 5 × 1024 × 1024 = 5,242,880.
        return  maxFileSize * 1024;
    }

    public static String formatSize(double sizeInBytes)
    {
        StringBuilder sizeText = new StringBuilder();
        double kilobyteSize = sizeInBytes / 1000;
        double megabyteSize = kilobyteSize / 1000;
        double gigabyteSize = megabyteSize / 1000;
        StringKey unit;
        // Picks the largest unit whose value is under 1000. For example, 1,500,000 bytes gives
        // 1500 KB, which fails the first test, and 1.5 MB, which is shown as "1.5 " followed by
        // the localized megabyte label.
        if (kilobyteSize < 1000)
        {
            sizeText.append(roundTwoDecimals(kilobyteSize));
            sizeText.append(" ");
            unit = StringKey.KILOBYTE;
        }
        else if (megabyteSize < 1000)
        {
            sizeText.append(roundTwoDecimals(megabyteSize));
            sizeText.append(" ");
            unit = StringKey.MEGABYTE;
        }
        else
        {
            sizeText.append(roundTwoDecimals(gigabyteSize));
            sizeText.append(" ");
            unit = StringKey.GIGABYTE;
        }

        sizeText.append(StringResources.getString(unit));
        return sizeText.toString();
    }

    private static double roundTwoDecimals(double number)
    {
        // Rounds half up to two decimals, for example 1.234567 → 123.4567 → 123 → 1.23.
        return Math.round(number * 100) / 100.0;
    }

    public static boolean isFileAllowed(SafeboxRepository safeboxRepository, FileUpload file)
    {
        EnterpriseSettings enterpriseSettings = BlockingObservables.blockingFirst(safeboxRepository.getCurrentSafebox());

        if (enterpriseSettings == null)
        {
            return true;
        }
        String ext = getExtension(file.getName());
        EnterpriseSettings.ExtensionFilter extensionFilter = enterpriseSettings.getExtensionFilter();
        if (extensionFilter == null)
        {
            return true;
        }

        // In ALLOW mode a listed extension passes and any other is rejected; in any other mode a
        // listed extension is rejected and everything else passes. Matching ignores case.
        boolean isExtensionFilterAllow = extensionFilter.getMode() == EnterpriseSettings.ExtensionFilter.FilterMode.ALLOW;
        if (CollectionUtils.isNotEmpty(extensionFilter.getList()))
        {
            for (String f : extensionFilter.getList())
            {
                if (f.equalsIgnoreCase(ext))
                {
                    return isExtensionFilterAllow;
                }
            }
        }

        // Also reached when the list is empty, so ALLOW mode with no entries rejects every file.
        return !isExtensionFilterAllow;
    }

    private static String getExtension(String file) {
        // Only the text after the last dot is used, so "archive.tar.gz" gives "gz". Names with no
        // dot, or whose only dot is the first character such as ".profile", give an empty
        // extension.
        if(file == null || (file.lastIndexOf(".") == -1) || (file.lastIndexOf(".") == 0))
        {
            return "";
        }
        else
        {
            return file.substring(file.lastIndexOf(".") + 1);
        }
    }
}
