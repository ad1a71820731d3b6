package com.tencent.download.module.report;

import com.tencent.download.core.log.Log2;
import com.tencent.download.module.report.ReportItem;

import java.util.ArrayList;

/**
 * Always keeps failed "down" items and otherwise keeps a random sample.
 */
final class SampledReportList extends ArrayList<ReportItem>
{
  private BusinessReporter owner;
  private String kind = "";

  SampledReportList(BusinessReporter reporter, String kind)
  {
    this.owner = reporter;
    this.kind = kind;
  }

  @Override
  public final boolean add(ReportItem item)
  {
    boolean added = false;
    // This is a reference comparison with the literal, as in createList.
    if ((this.kind == "down") && (item.errorCode != 0))
    {
      Log2.info("DownloadReportThread", this.kind + " a file fail. need report");
      added = super.add(item);
    }
    else
    {
      // keep roughly reportFrequency percent of the items; negative values fall back to 5
      int percent;
      if (BusinessReporter.reportFrequency < 0)
        percent = 5;
      else if (BusinessReporter.reportFrequency > 100)
        percent = 100;
      else
        percent = BusinessReporter.reportFrequency;
      if (percent > 0)
      {
        // Each item is kept with chance percent in 100. Percent 30 keeps about three items in ten,
        // percent 100 keeps every item, and percent 0 keeps none.
        if (this.owner.random.nextInt(100) < percent)
          added = super.add(item);
      }
    }
    return added;
  }
}
