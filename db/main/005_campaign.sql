-- Campaigns, their reasons and campaign users.
CREATE TABLE campaign (campaignId INT NOT NULL AUTO_INCREMENT PRIMARY KEY, campaignName VARCHAR(500) NOT NULL, dateAndTime DATETIME NOT NULL);
CREATE TABLE campaign_reason (reasonId INT NOT NULL AUTO_INCREMENT PRIMARY KEY, campaignId INT NOT NULL, reason VARCHAR(500) NOT NULL, FOREIGN KEY (campaignId) REFERENCES campaign(campaignId));
CREATE TABLE campaign_user (campaignUserId INT NOT NULL AUTO_INCREMENT PRIMARY KEY, campaignId INT NOT NULL, customerId VARCHAR(20) NOT NULL, agentId VARCHAR(20) NOT NULL, comments VARCHAR(255) NOT NULL, callId VARCHAR(20) NOT NULL, dateAndTime DATETIME NOT NULL,
  FOREIGN KEY (campaignId) REFERENCES campaign(campaignId));
CREATE TABLE campaign_user_reason_relation (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, reasonId INT NOT NULL, campaignUserId INT NOT NULL,
  FOREIGN KEY (reasonId) REFERENCES campaign_reason(reasonId), FOREIGN KEY (campaignUserId) REFERENCES campaign_user(campaignUserId));
