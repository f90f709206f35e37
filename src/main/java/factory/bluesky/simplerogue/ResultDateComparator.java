/*
 * Orders result records by their stored date text, latest first, for sorting the result list.
 */
package factory.bluesky.simplerogue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ResultDateComparator implements Comparator<ResultInfo> {
    @Override
    public int compare(ResultInfo resultA, ResultInfo resultB) {

        // newest first

        int result;
        Date date1 = new Date();
        Date date2 = new Date();

        // Each mDatetime is parsed with this pattern. If either text fails to parse, the pair
        // compares as equal rather than throwing, and the two records keep their relative order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            date1
                    = sdf.parse(resultA.mDatetime);
            date2
                    = sdf.parse(resultB.mDatetime);
            result = date2.compareTo(date1);

            return result;
        } catch (ParseException e) {
            return 0;
        }
    }
}
