package co.tallato.gtfs;

public class DbsConstants {

    // DBS db management
    public static final String  cid = "cid",
            name = "name",
            type = "type",
            notnull = "notnull",
            dflt_value = "dflt_value",
            pk = "pk",
            id = "id",
            seq = "seq",
            table = "table",
            from = "from",
            to = "to",
            on_update = "on_update",
            on_delete = "on_delete",
            match = "match";

    /**
     * These list the columns of table_info and foreign_key_list rows, in the order SQLite returns
     * them.
     */
    public static final String[]
            pragmaFields = {cid, name, type, notnull, dflt_value, pk},
            foreignKeyFields = {id, seq, table, from, to, on_update, on_delete, match};

}
