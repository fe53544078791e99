/*
 * Picks one fixed DELETE statement by the kind code set in the constructor, with values bound
 * later through ? placeholders.
 */
package unnamed;

public final class DeleteSqlStatement extends SqlStatement {
    public final int kind;

    public DeleteSqlStatement(DatabaseHandle database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // unnamed.SqlStatement
    public final String getSql() {
        switch (this.kind) {
            case 0:
                return "delete from cache where `key`=?";
            case 1:
                // The bound value is a key prefix joined with '%', so every cache row whose key
                // starts with it is deleted.
                return "delete from cache where `key` like ? || '%' ";
            case 2:
                return "delete from storageDrive where `id`=?";
            case 3:
                return "delete from vodCollect where `id`=?";
            case 4:
                // Keeps the ? newest rows by updateTime and deletes the rest; with 10 bound,
                // everything outside the ten newest goes.
                return "DELETE FROM vodCollect where id NOT IN (SELECT id FROM vodCollect ORDER BY updateTime desc LIMIT ?)";
            default:
                // Any kind other than 0 to 4, negatives included, trims vodRecord this way.
                return "DELETE FROM vodRecord where id NOT IN (SELECT id FROM vodRecord ORDER BY updateTime desc LIMIT ?)";
        }
    }
}
