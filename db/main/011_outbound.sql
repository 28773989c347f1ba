-- Outbound call results.
CREATE TABLE outbound_result (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, customer_no VARCHAR(20) NOT NULL, contact_no VARCHAR(20) NOT NULL, campaign_name VARCHAR(500) NOT NULL, call_time DATETIME);
