/*
 * Room access to tblLog: watch every row as LiveData, insert or delete a LogEntity, or delete one
 * row by its id.
 */
package com.ads.agile.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LogDao {
    @Query("SELECT * FROM tblLog")
    LiveData<List<LogEntity>> getLiveListAllLog();

    @Insert
    void insertLog(LogEntity logEntity);

    @Delete
    void deleteLog(LogEntity logEntity);

    /**
     * Removes only the row with this primary key; an unknown id deletes nothing.
     */
    @Query("DELETE FROM tblLog WHERE id=:id")
    void singleDeleteLog(int id);
}
