-- Issue 3 (jobs 12, 24, 25): an outbound campaign with one reason, for a campaign user to point at.
insert into campaign (campaignId, campaignName, dateAndTime) values (300, 'Campaign 300', '2026-01-01 09:00:00');
insert into campaign_reason (reasonId, campaignId, reason) values (300, 300, 'Interested');
