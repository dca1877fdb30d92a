/*
 * Walks through the admin queries from the command line. It logs in, makes sure a sample event and
 * one of its sectors exist, prints both tables, and can upload an image over FTP. Each add is
 * guarded by its check queries, so a second run adds nothing twice. The event's id is then found
 * by searching, because addEvent only answers true or false. A refused login ends the run with
 * status 1, a finished one with 0.
 */
import Database.*;
import Object.*;
import Uploader.FTPUploaderImpl;
import java.io.File;
import javax.swing.table.DefaultTableModel;

// Arguments: administrator email, password, and optionally an image file to upload.
public class Example {

    public static void main(String[] args) {
        if (!new QueryAutenticationImpl().autenticationQuery(args[0], args[1])) {
            System.exit(1);
        }
        Event event = new Event();
        event.setNameEvent("Example Night");
        event.setWhere("Milano");
        event.setType("Concert");
        event.setWhen("2027-01-15 21:00:00");
        event.setTckAvaiable(500);
        event.setTckMax(500);
        event.setnSector(2);
        event.setShow("true");
        if (new QueryCheckUniqueEventImpl().checkUniqueEvent(event)) {
            new QueryAddEventImpl().addEvent(event);
        }
        // The search finds the event's id, whether it was added now or before.
        int idEvent = Integer.parseInt((String) new QuerySearchEventForTableImpl().searchEventForTable(event, null).getValueAt(0, 0));
        Sector sector = new Sector();
        sector.setNameSector("Stalls");
        sector.setPrice(35.0);
        sector.setTckMax(200);
        sector.setIdEvent(idEvent);
        // && skips the capacity check when the name is already taken; the 200 tickets pass only
        // while the event's other sectors hold at most 300 of its 500.
        if (new QueryCheckUniqueSectorImpl().checkUniqueSector(sector)
                && new QueryCheckTckMaxSectorImpl().checkTckMaxSector(sector)) {
            new QueryAddSectorImpl().addSector(sector);
        }
        print(new QueryFillTheTableEventImpl().fillTheTableEvent(null));
        print(new QueryFillTheTableSectorImpl().fillTheTableSector(null, idEvent));
        if (args.length > 2) {
            File image = new File(args[2]);
            System.out.println("Uploaded: " + new FTPUploaderImpl().sendFile(image, image.getName(), false, null, false));
        }
        System.exit(0);
    }

    private static void print(DefaultTableModel model) {
        // r starts at -1 so the first pass prints the column names as a header row.
        for (int r = -1; r < model.getRowCount(); r++) {
            for (int c = 0; c < model.getColumnCount(); c++) {
                System.out.print((r < 0 ? model.getColumnName(c) : model.getValueAt(r, c)) + "\t");
            }
            System.out.println();
        }
    }
}
