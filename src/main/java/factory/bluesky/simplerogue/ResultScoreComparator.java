/*
 * Orders results by score, highest first, by subtracting A's score from B's.
 */
package factory.bluesky.simplerogue;

import java.util.Comparator;

public class ResultScoreComparator implements Comparator<ResultInfo> {
    @Override
    public int compare(ResultInfo resultA, ResultInfo resultB) {
        return resultB.mScore - resultA.mScore;
    }
}
