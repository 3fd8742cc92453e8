/*
 * Exercises the app database's emergency-contact and tracking-session DAOs under Robolectric. The
 * database comes from the same provider method the dependency module exposes. Each test inserts
 * rows through one DAO, reads them back, and checks that updates and deletes reach only the rows
 * they address. Entities are built with setters through two small factory helpers. Ids are never
 * set on insert; a test that needs one takes it from a row read back.
 */
package com.ixnebex.satarkindia.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity;
import com.ixnebex.satarkindia.di.AppModule;
import com.ixnebex.satarkindia.di.AppModule_ProvideAppDatabaseFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * JUnit makes a new test instance for every test method, so this field is obtained again
     * before each test rather than shared between them.
     */
    private final AppDatabase db = AppModule_ProvideAppDatabaseFactory.provideAppDatabase(
            new AppModule(), RuntimeEnvironment.getApplication());

    @Test
    public void emergencyContactsAreKeptPerTableAndDeletedById() {
        // Two medical rows and one other-emergency row go into separate tables, so the counts of 2
        // and 1 below show the tables don't share rows.
        db.medicalemergencyDao().insertIntoMedicalEmergencyTable(medical("Asha", "9876543210"));
        db.medicalemergencyDao().insertIntoMedicalEmergencyTable(medical("Ravi", "9123456780"));
        OtherEmergencyEntity other = new OtherEmergencyEntity();
        other.setContact_name("Meena");
        other.setContact_number("9000000001");
        db.otherEmergencyDao().insertIntoOtherEmergencyTable(other);

        List<MedicalEmergencyEntity> medical = db.medicalemergencyDao().getAllDataFromMedicalEmergencyTable();
        assertEquals(2, medical.size());
        assertEquals(1, db.otherEmergencyDao().getAllDataFromOtherEmergencyTable().size());
        // The name-and-number lookup returns a list, and exactly one match is expected for Ravi's
        // pair.
        assertEquals(1, db.medicalemergencyDao().checkIfThisContactAlreadyExists("Ravi", "9123456780").size());

        // The delete key is a bare entity carrying only the id read back, so the test relies on
        // deletion matching by id rather than by the other columns.
        MedicalEmergencyEntity byId = new MedicalEmergencyEntity();
        byId.setId(medical.get(0).getId());
        db.medicalemergencyDao().deleteFromMedicalEmergencyTable(byId);
        medical = db.medicalemergencyDao().getAllDataFromMedicalEmergencyTable();
        assertEquals(1, medical.size());
        // Expecting Ravi to remain assumes the read returns rows in insertion order, so index 0
        // was Asha.
        assertEquals("Ravi", medical.get(0).getContact_name());
    }

    @Test
    public void trackingTablesUpdateAndDeleteTheRowsAsked() {
        db.followingDao().insertIntoFollowingTable(following("9111111111"));
        db.followingDao().insertIntoFollowingTable(following("9222222222"));
        // The update is addressed by mobile number, so only the 9222222222 row should change.
        db.followingDao().updateFollowing(28.6, 77.2, "New Delhi", "9222222222");
        List<TrackingSessionFollowingEntity> rows = db.followingDao().getAllDataFromFollowingTable();
        // Rows are picked by mobile number instead of by index, so the checks don't depend on the
        // read order.
        TrackingSessionFollowingEntity first = rows.get(0).getUser_mobile_no().equals("9111111111") ? rows.get(0) : rows.get(1);
        TrackingSessionFollowingEntity second = rows.get(0) == first ? rows.get(1) : rows.get(0);
        // The untouched row still has a null address, which shows the update stayed on one number.
        assertEquals(null, first.getAddress());
        assertEquals("New Delhi", second.getAddress());
        // A delta of 0 demands that the stored double comes back exactly.
        assertEquals(77.2, second.getLng(), 0);
        // One row is removed by entity, then the argument-free delete empties the table: 2, then
        // 1, then 0.
        db.followingDao().deleteAnEntity(first);
        assertEquals(1, db.followingDao().getAllDataFromFollowingTable().size());
        db.followingDao().deleteFromFollowingTable();
        assertEquals(0, db.followingDao().getAllDataFromFollowingTable().size());

        TrackingSessionFollowerEntity follower = new TrackingSessionFollowerEntity();
        follower.setTracker_mobile_no("9333333333");
        db.followerDao().insertIntoFollowerTable(follower);
        // The follower is deleted through the row read back, which carries its stored id; the
        // inserted object never had an id set.
        TrackingSessionFollowerEntity stored = db.followerDao().getAllDataFromFollowerTable().get(0);
        db.followerDao().deleteFollowerEntity(stored);
        assertEquals(0, db.followerDao().getAllDataFromFollowerTable().size());

        // The master row is inserted blank, so the table must accept a row with every field left
        // at its default.
        db.masterDao().insertIntoMasterTable(new TrackingSessionMasterEntity());
        db.masterDao().deleteFromMasterTable();
        assertEquals(0, db.masterDao().getAllDataFromMasterTable().size());
    }

    private static MedicalEmergencyEntity medical(String name, String number) {
        MedicalEmergencyEntity entity = new MedicalEmergencyEntity();
        entity.setContact_name(name);
        entity.setContact_number(number);
        return entity;
    }

    private static TrackingSessionFollowingEntity following(String number) {
        TrackingSessionFollowingEntity entity = new TrackingSessionFollowingEntity();
        entity.setUser_mobile_no(number);
        return entity;
    }
}
