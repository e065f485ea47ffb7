import javax.microedition.rms.RecordStore;

/**
 * Keeps the save string that Entername builds (names, scores and the unlocked level) as the one
 * record of the record store named DBNAME.
 */
class SaveGame {

    // Gives null while nothing is saved.
    public static String getGameData() {
        try {
            // false: a store that does not exist throws instead of being made, so no save gives
            // null.
            RecordStore rs = RecordStore.openRecordStore(BookashaTemple_N60.DBNAME, false);
            try {
                return new String(rs.getRecord(1));
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveGame(String s) {
        try {
            RecordStore rs = RecordStore.openRecordStore(BookashaTemple_N60.DBNAME, true);
            byte[] data = s.getBytes();
            // The first save adds the record, which a new store numbers 1; later saves overwrite
            // record 1.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Unable to save the game " + e);
        }
    }
}
