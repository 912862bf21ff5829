/*
 * User settings reply with one flag, show_tasks_archive; it has no entity conversion, and callers
 * read the flag through its getter.
 */
package ru.renrador.calmetia.network.dto;

import com.google.gson.annotations.SerializedName;

public final class UserSettingsResponse
{
    @SerializedName("show_tasks_archive")
    private final boolean showTasksArchive;

    public UserSettingsResponse(boolean showTasksArchive)
    {
        this.showTasksArchive = showTasksArchive;
    }

    public boolean getShowTasksArchive()
    {
        return showTasksArchive;
    }
}
