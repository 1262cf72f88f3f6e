/*
 * Snapshots the static fields of a fixed set of game classes before each test and restores them
 * afterwards. before records each static field's value together with a copy of any array's
 * contents, and clears non-final fields whose type is their own class. after closes any Closeable
 * that replaced a saved value, copies the saved contents back into the original arrays, and resets
 * the non-final fields. newSave gives a test a fresh database with the starting balances.
 */
package com.solbelor.gunzombie;

import android.content.Context;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.menu.AchieveItem;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;

import java.io.Closeable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;

/**
 * Tests in one JVM share the game's static fields. This rule keeps those of the game's state
 * classes before a test and puts them back after it (array contents too, in the same arrays), so a
 * test's money, flags, database or stand-in frames don't reach the next test (e.g. a game start).
 * A singleton ("instance") starts empty, so the test builds its own; a connection the test opened
 * is closed.
 */
public class StaticState extends ExternalResource {
    /**
     * Only the static fields of these classes are saved and restored; a static field elsewhere
     * keeps whatever a test leaves in it.
     */
    private static final Class<?>[] GAME = {GameState.class, GameState.Reserve.class, GameSettings.class,
            GameBalance.class, GameDatabase.class, WeaponManager.class, TextureManager.class, AchieveItem.class,
            GameController.class};
    /**
     * Each entry holds the field's starting value and, for an array, a copy of its contents; the
     * LinkedHashMap restores fields in the order they were read.
     */
    private final Map<Field, Object[]> saved = new LinkedHashMap<>();

    @Override
    protected void before() throws Exception {
        for (Class<?> type : GAME) {
            for (Field field : type.getDeclaredFields()) {
                // Instance fields and synthetic fields are skipped.
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                saved.put(field, new Object[] {value, copy(value)});
                // A non-final field of the class's own type, such as a singleton instance, is
                // cleared so the test builds its own; a final one cannot be set and is left as it
                // is.
                if (field.getType() == type && !Modifier.isFinal(field.getModifiers())) {
                    field.set(null, null);
                }
            }
        }
    }

    @Override
    protected void after() {
        try {
            for (Map.Entry<Field, Object[]> entry : saved.entrySet()) {
                Field field = entry.getKey();
                Object value = entry.getValue()[0];
                Object now = field.get(null);
                // A Closeable the test put in the field is closed before the old value returns; if
                // the field still holds the saved object, that object is left open.
                if (now != value && now instanceof Closeable) {
                    ((Closeable) now).close();
                }
                if (value != null && value.getClass().isArray()) {
                    // The contents are copied back into the original array rather than swapping in
                    // the copy, so any reference to that array held elsewhere sees the restored
                    // values; for a final array this is the only restore, because the field itself
                    // cannot be set.
                    System.arraycopy(entry.getValue()[1], 0, value, 0, Array.getLength(value));
                }
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, value);
                }
            }
        } catch (Exception e) {
            // Reflection and close failures are wrapped in an AssertionError because after()
            // cannot declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** A new install's save: the starting cash and gold, the weapon records and a fresh database. */
    public static void newSave(Context context) {
        // The database is cleared before init, and both checksums are updated after the balances
        // are set, so the new save starts from 10000 cash and 10 gold with matching checksums.
        GameDatabase.database = null;
        WeaponManager.initArrays();
        GameState.cash = 10000;
        GameState.gold = 10;
        GameState.updateCashChecksum();
        GameState.updateGoldChecksum();
        GameDatabase.init(context);
    }

    private static Object copy(Object value) {
        // A non-array is kept as it is; an array gets a shallow copy of the same length, so any
        // objects or nested arrays inside it are shared, not copied.
        if (value == null || !value.getClass().isArray()) {
            return value;
        }
        Object copy = Array.newInstance(value.getClass().getComponentType(), Array.getLength(value));
        System.arraycopy(value, 0, copy, 0, Array.getLength(value));
        return copy;
    }
}
