/*
 * Checks the notification DAO reached through the module's provider chain. Three rows are inserted
 * and all five text columns are checked on the way back out. One row is then deleted by number and
 * one by id.
 */
package com.ixnebex.satarkindia.database;

import static org.junit.Assert.assertEquals;

import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.entity.NotificationEntity;
import com.ixnebex.satarkindia.di.AppModule;
import com.ixnebex.satarkindia.di.AppModule_ProvideAppDatabaseFactory;
import com.ixnebex.satarkindia.di.AppModule_ProvidesNotificationDaoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationDaoTest {

    /**
     * The DAO comes from its provider, fed by the database provider, the same chain the module
     * uses to wire them.
     */
    private final NotificationDao dao = AppModule_ProvidesNotificationDaoFactory.providesNotificationDao(new AppModule(),
            AppModule_ProvideAppDatabaseFactory.provideAppDatabase(new AppModule(), RuntimeEnvironment.getApplication()));

    @Test
    public void notificationsKeepTheirColumnsAndAreDeletedByNumberOrId() {
        dao.insertIntoNotificationTable(notification("Asha", "9876543210", "tok-a", "true", "female"));
        // Only Ravi's insert result is kept, and it serves below as that row's id for the delete
        // by entity.
        long ravi = dao.insertIntoNotificationTable(notification("Ravi", "9123456780", "tok-r", "false", "male"));
        dao.insertIntoNotificationTable(notification("Meena", "9000000001", "tok-m", "false", "female"));

        List<NotificationEntity> rows = dao.getAllNotifications();
        assertEquals(3, rows.size());
        NotificationEntity asha = rows.get(0);
        // Joining the columns with "|" checks all five in one assertion; upload_flag and gender
        // are stored as plain strings such as "true" and "female".
        assertEquals("Asha|9876543210|tok-a|true|female",
                asha.getName() + "|" + asha.getNumber() + "|" + asha.getToken() + "|" + asha.getUpload_flag() + "|" + asha.getGender());

        // Delete by number returns the count of rows removed: 1 for Asha's number, 0 for "Ravi"
        // because a name never matches the number column.
        assertEquals(1, dao.deleteFromNotificationTableByNumber("9876543210"));
        assertEquals(0, dao.deleteFromNotificationTableByNumber("Ravi"));
        NotificationEntity byId = new NotificationEntity();
        // The long row id is narrowed to the entity's int id; only the id is set, so the delete is
        // keyed on it alone.
        byId.setId((int) ravi);
        dao.deleteFromNotificationTable(byId);
        rows = dao.getAllNotifications();
        // Asha went by number and Ravi by id, leaving Meena as the single row.
        assertEquals(1, rows.size());
        assertEquals("Meena", rows.get(0).getName());
    }

    private static NotificationEntity notification(String name, String number, String token, String flag, String gender) {
        NotificationEntity entity = new NotificationEntity();
        entity.setName(name);
        entity.setNumber(number);
        entity.setToken(token);
        entity.setUpload_flag(flag);
        entity.setGender(gender);
        return entity;
    }
}
